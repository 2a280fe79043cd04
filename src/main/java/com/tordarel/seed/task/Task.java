/*
 * Abstract task whose status moves from WAITING to RUNING when doTask calls execute(). It moves to
 * FINISHED when a subclass reports through the wrapper from getCallback. That wrapper forwards to
 * the callback given to setCallback, if there is one, and then asks TaskManager to run the next
 * task.
 */
package com.tordarel.seed.task;

import com.tordarel.seed.manager.TaskManager;

/**
 * 任务基类, 子类在execute()中完成具体工作
 */
public abstract class Task
{
	/**
	 * 任务状态
	 */
	public enum Status
	{
		WAITING, RUNING, FINISHED
	}

	private String name;
	private String description;
	/**
	 * May stay null; the wrapper then only updates the status and advances the queue.
	 */
	private TaskCallback callback;
	private Status status = Status.WAITING;

	public void setName(String name)
	{
		this.name = name;
	}

	public void setDescription(String description)
	{
		this.description = description;
	}

	public void setCallback(TaskCallback callback)
	{
		this.callback = callback;
	}

	/**
	 * The returned callback marks the task FINISHED before passing the result on, then lets
	 * TaskManager run the next queued task.
	 */
	public TaskCallback getCallback()
	{
		// Each call builds a new wrapper, and each onSuccess or onError call on it triggers
		// runNextTask once.
		return new TaskCallback()
		{
			@Override
			public void onSuccess(Object t)
			{
				status = Status.FINISHED;
				if (callback != null)
					callback.onSuccess(t);
				TaskManager.getInstance().runNextTask();
			}

			@Override
			public void onError(int e, String msg)
			{
				status = Status.FINISHED;
				if (callback != null)
					callback.onError(e, msg);
				TaskManager.getInstance().runNextTask();
			}
		};
	}

	public Status getStatus()
	{
		return status;
	}

	/**
	 * 执行任务
	 */
	public void doTask()
	{
		status = Status.RUNING;
		execute();
	}

	public abstract void execute();
}
