package app.support;


import java.util.concurrent.ThreadFactory;

/**
 * Creates the threads of the heart beat executor, all under one fixed name so that they are
 * easily identifiable.
 */
public final class HeartBeatThreadFactory implements ThreadFactory {
	public static final HeartBeatThreadFactory INSTANCE = new HeartBeatThreadFactory();

	private static final String THREAD_NAME = "heartbeat-information-executor";

	@Override
	public final Thread newThread(Runnable runnable) {
		// Only the name is set, so each thread inherits daemon status and priority from the thread
		// that creates it.
		return new Thread(runnable, THREAD_NAME);
	}
}
