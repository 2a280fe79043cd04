/*
 * Static helpers for testing, reading, writing, creating and recursively deleting files. Reads run
 * readIfExists, readFile, openInputStream and then getExistingFile, which rejects an empty path or
 * anything that is not a regular file before Commons IO opens the stream; readFile closes the
 * stream when done. Writes run writeLine into writeLines, which calls createFile first so that
 * missing parent directories get made.
 */
package com.tordarel.seed.util;

import java.io.BufferedWriter;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStreamWriter;
import java.util.ArrayList;
import java.util.List;

public class FileUtil
{
	public static boolean fileExists(String filepath)
	{
		return new File(filepath).exists();
	}

	/**
	 * 递归的删除文件或目录
	 *
	 * @param f
	 *            文件或目录
	 */
	public static void deleteRecursively(File f)
	{
		// Children are deleted before their directory because a non-empty directory cannot be
		// removed. Delete results are ignored, and a path that is neither a file nor a directory
		// is left alone.
		if (f.isFile())
		{
			f.delete();
		}
		else if (f.isDirectory())
		{
			File[] listFiles = f.listFiles();
			// listFiles gives null when the directory can't be listed, and the delete is still
			// attempted.
			if (listFiles == null || listFiles.length == 0)
			{
				f.delete();
			}
			else
			{
				for (File file : listFiles)
				{
					deleteRecursively(file);
				}
				f.delete();
			}
		}
	}

	public static File getExistingFile(String filepath) throws Exception
	{
		if (StringUtil.isEmpty(filepath))
		{
			throw new Exception("the file path is empty.");
		}
		File file = new File(filepath);
		// A directory or a missing path is rejected here, with the path in the message.
		if (file == null || !file.isFile() || !file.exists())
		{
			throw new Exception("file read error.[" + filepath + "]");
		}
		return file;
	}

	public static String readIfExists(String path) throws Exception
	{
		// A missing path gives an empty string, but an existing directory still throws from
		// getExistingFile.
		return fileExists(path) ? readFile(path, "UTF-8") : "";
	}

	public static String readFile(String filepath, String charset)
			throws Exception
	{
		try (FileInputStream input = openInputStream(filepath))
		{
			return readStream(input, charset);
		}
	}

	public static FileInputStream openInputStream(String filepath)
			throws Exception
	{
		return org.apache.commons.io.FileUtils.openInputStream(getExistingFile(filepath));
	}

	public static String readStream(InputStream input, String charset)
	{
		String content = null;
		try
		{
			// Null input and an IOException both give an empty string, the same result as an empty
			// file.
			if (input == null)
				return "";
			content = org.apache.commons.io.IOUtils.toString(input, charset);
		}
		catch (IOException ex)
		{
			content = "";
		}
		return content;
	}

	public static void writeLine(String content, String filepath, boolean append)
	{
		List<String> list = new ArrayList<>();
		list.add(content);
		writeLines(list, filepath, append);
	}

	public static void writeLines(List<String> lines, String filepath,
			boolean append)
	{
		final File file = new File(filepath);
		BufferedWriter writer = null;
		// override is false, so existing content survives; the append flag below alone decides
		// whether the file is truncated.
		createFile(filepath, false);
		try
		{
			// Writes in the platform default charset and ends every line with "\n". Errors are
			// thrown to the caller as unchecked exceptions.
			writer = new BufferedWriter(
					new OutputStreamWriter(new FileOutputStream(file, append)));
			for (String line : lines)
			{
				writer.write(line + "\n");
			}
			writer.flush();
		}
		catch (Exception e)
		{
			throw new RuntimeException(e);
		}
		finally
		{
			// close runs even when writing threw, and a failure to close is only printed.
			try
			{
				if (writer != null)
					writer.close();
			}
			catch (IOException e)
			{
				e.printStackTrace();
			}
		}
	}

	/**
	 * 创建文件
	 *
	 * @param override
	 *            true代表覆盖原文件
	 */
	public static void createFile(String path, boolean override)
	{
		// Does nothing when the path is already a regular file, unless override is true; a file is
		// created here only when its parent directory is missing.
		try
		{
			File file = new File(path);
			if (!file.isFile() || override)
			{
				File parent = new File(file.getParent());
				if (!parent.exists())
				{
					parent.mkdirs();
					file.createNewFile();
				}
				else if (file.exists() && override)
				{
					file.delete();
					file.createNewFile();
				}
			}
		}
		catch (Exception e)
		{
			e.printStackTrace();
		}
	}
}
