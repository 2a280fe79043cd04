/*
 * Runs an HTTP GET as a Task: set the URL before execute, which passes it with no parameters to
 * HttpClient.get, so the response body or error later reaches the Task's callback asynchronously.
 */
package com.tordarel.seed.model.http;

import com.tordarel.seed.util.HttpClient;
import com.tordarel.seed.task.Task;

public class Okhttp3Task extends Task
{
	public enum RequestType
	{
		GET,POST
	}
	private String url;
	private Okhttp3Task.RequestType requestType;

	public Okhttp3Task()
	{
		initialize();
	}

	private void initialize()
	{
		super.setName(getClass().getName());
		super.setDescription("这个是使用okhttp3来调用服务的。");
	}
	@Override
	public void execute()
	{
		HttpClient.get(url,null,super.getCallback());
	}

	public void setRequestType(Okhttp3Task.RequestType type)
	{
		this.requestType=type;
	}

	public void setUrl(String url)
	{
		this.url=url;
	}
}
