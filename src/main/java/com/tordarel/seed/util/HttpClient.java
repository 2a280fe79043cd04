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
import okhttp3.Headers;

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
	 * through req.addHeader exactly as for a GET.
	 */
	protected static void request(String url, Map<String, String> params,
			Map<String, String> headers, Boolean isPost, TaskCallback callback)
	{
		Request.Builder req;
		try
		{
			req = new Request.Builder().url(url);
			if (params != null)
			{
				for (Map.Entry<String, String> param : params.entrySet())
				{
					req.addHeader(param.getKey(), param.getValue());
				}
			}
			// Headers, when the map is non-null, go beside the params' headers (the builder starts from them).
			// Event fields may hold non-ASCII text (Chinese user data), which goes out as UTF-8.
			Headers.Builder headerBuilder = req.build().headers().newBuilder();
			if (headers != null)
			{
				for (Map.Entry<String, String> header : headers.entrySet())
				{
					headerBuilder.addUnsafeNonAscii(header.getKey(), header.getValue());
				}
				req.headers(headerBuilder.build());
			}
		}
		catch (IllegalArgumentException e)
		{
			// A request the client refuses (bad URL or header) fails like any other.
			callback.onError(100, e.getMessage());
			return;
		}

		if (isPost)
		{
			execute(req.build(), callback);
		}
		else
		{
			enqueue(req.build(), callback);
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
		Request.Builder req = new Request.Builder().url(url);
		if (params != null)
		{
			for (Map.Entry<String, String> param : params.entrySet())
			{
				req.addHeader(param.getKey(), param.getValue());
			}
		}

		if (isPost)
		{
			execute(req.build(), callback);
		}
		else
		{
			enqueue(req.build(), callback);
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
				callback.onSuccess(response.body().string());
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
			callback.onSuccess(call.execute().body().string());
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

					.connectTimeout(5L, TimeUnit.SECONDS)
					.build();
		}
		return client;


	}
}
