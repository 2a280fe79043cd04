package com.tordarel.seed.util;

import java.io.IOException;
import java.util.Map;
import java.util.concurrent.TimeUnit;

import com.tordarel.seed.task.TaskCallback;

import okhttp3.Call;
import okhttp3.Callback;
import okhttp3.OkHttpClient;
import okhttp3.Request;
import okhttp3.Response;
import okhttp3.q;

public class HttpClient
{
	private static OkHttpClient client;

	public static void get(String url, Map<String, String> params,
			Map<String, String> headers, TaskCallback callback)
	{
		request(url, params, headers, false, callback);
	}

	public static void post(String url, Map<String, String> params,
			Map<String, String> headers, TaskCallback callback)
	{
		request(url, params, headers, true, callback);
	}

	/**
	 * isPost builds no body. It only picks blocking execute over async enqueue, and params pass
	 * through req.b exactly as for a GET.
	 */
	protected static void request(String url, Map<String, String> params,
			Map<String, String> headers, Boolean isPost, TaskCallback callback)
	{
		Request.Builder req = new Request.Builder().a(url);
		if (params != null)
		{
			for (Map.Entry<String, String> param : params.entrySet())
			{
				req.b(param.getKey(), param.getValue());
			}
		}
		// Headers are attached only when the map is non-null; an empty map still calls req.a.
		q.a headerBuilder = new q.a();
		if (headers != null)
		{
			for (Map.Entry<String, String> header : headers.entrySet())
			{
				headerBuilder.a(header.getKey(), header.getValue());
			}
			req.a(headerBuilder.a());
		}

		if (isPost)
		{
			execute(req.b(), callback);
		}
		else
		{
			enqueue(req.b(), callback);
		}
	}

	public static void get(String url, Map<String, String> params,
			TaskCallback callback)
	{
		request(url, params, false, callback);
	}

	/**
	 * Works like the other request but never attaches headers.
	 */
	protected static void request(String url, Map<String, String> params,
			Boolean isPost, TaskCallback callback)
	{
		Request.Builder req = new Request.Builder().a(url);
		if (params != null)
		{
			for (Map.Entry<String, String> param : params.entrySet())
			{
				req.b(param.getKey(), param.getValue());
			}
		}

		if (isPost)
		{
			execute(req.b(), callback);
		}
		else
		{
			enqueue(req.b(), callback);
		}
	}


	/**
	 * The callback runs on an OkHttp dispatcher thread, not the caller's. Every failure reports
	 * code 100, and its message may be null.
	 */
	public static void enqueue(Request request, final TaskCallback callback)
	{
		getClient().newCall(request).enqueue(new Callback()
		{
			@Override
			public void onFailure(Call call, IOException e)
			{
				callback.onError(100, e.getMessage());
			}

			@Override
			public void onResponse(Call call, Response response) throws IOException
			{
				callback.onSuccess(response.g().f());
			}
		});
	}

	/**
	 * Blocks the calling thread. An exception thrown by onSuccess itself is also sent to onError.
	 */
	public static void execute(Request request, TaskCallback callback)
	{
		Call call = getClient().newCall(request);

		try
		{
			callback.onSuccess(call.a().g().f());
		}
		catch (Exception e)
		{
			callback.onError(100, e.getMessage());
		}
	}

	/** 返回共享的OkHttpClient **/
	private static OkHttpClient getClient()
	{
		// Built on first use and then shared by every request.
		if (client == null)
		{
			client = new OkHttpClient.Builder()

					.a(5L, TimeUnit.SECONDS)
					.a();
		}
		return client;


	}
}
