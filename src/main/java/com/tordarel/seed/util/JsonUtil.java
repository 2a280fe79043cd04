/*
 * Converts between objects, JSON text and fastjson JSONObjects. toJsonObject serializes and then
 * reparses, so a null object becomes an empty string and then a null result.
 */
package com.tordarel.seed.util;

import com.alibaba.fastjson.JSON;
import com.alibaba.fastjson.JSONObject;

public class JsonUtil
{
	public static JSONObject parseObject(String json)
	{
		return JSON.parseObject(json);
	}

	public static JSONObject toJsonObject(Object o)
	{
		String json = toJsonString(o);

		if (!StringUtil.isEmpty(json))
		{
			return parseObject(json);
		}
		else
		{
			return null;
		}
	}

	public static String toJsonString(Object o)
	{
		if (o == null)
			return "";
		return JSON.toJSONString(o);
	}
}
