package com.tordarel.seed.task;

/**
 * HttpClient uses this type raw, and its onError always passes code 100.
 */
public interface TaskCallback<T>
{
	/**
	 * okhttp3的请求结束之后返回的数据
	 */
	public void onSuccess(T t);

	/**
	 * 网络上出现问题的话就会走到这里
	 * @param e  错误码
	 * @param msg  错误输出的消息
	 */
	public void onError(int e,String msg);
}
