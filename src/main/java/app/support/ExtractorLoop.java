/*
 * Holds the collaborators of an extraction loop together with a released flag. The only behaviour
 * shown is reportError, which records an error code on the session store through two locked steps
 * in a fixed order.
 */
package app.support;

import java.util.concurrent.atomic.AtomicBoolean;
import com.google.android.exoplayer2.upstream.DataReader;

public final class ExtractorLoop {

	public static final LoopLogger LOGGER = new LoopLogger("ExtractorLooper");


	public final AtomicBoolean released;

	public final ExtractorSessionStore primaryExtractor;

	public final SessionHandle scheduler;
	public final ExtractorFactory extractorFactory;
	public final DataReader dataReader;
	public final SeekHandler seekHandler;
	public final OutputHandler outputHandler;
	public final SampleQueue sampleQueue;
	public final EventDispatcher positionHolder;
	public final ReaderFactory readerFactory;


	public ExtractorLoop(ExtractorSessionStore primaryExtractor, SessionHandle scheduler, ExtractorFactory extractorFactory, DataReader dataReader, SeekHandler seekHandler, OutputHandler outputHandler, SampleQueue sampleQueue, EventDispatcher positionHolder, ReaderFactory readerFactory) {
		this.primaryExtractor = primaryExtractor;
		this.scheduler = scheduler;
		this.extractorFactory = extractorFactory;
		this.dataReader = dataReader;
		this.seekHandler = seekHandler;
		this.outputHandler = outputHandler;
		this.sampleQueue = sampleQueue;
		this.positionHolder = positionHolder;
		this.readerFactory = readerFactory;
		// The released flag starts false for each new loop.
		this.released = new AtomicBoolean(false);
	}

	/**
	 * Both locals refer to the same primaryExtractor. StateSetter runs first and ErrorStateSetter
	 * second, each inside runLocked. If the first step throws ErrorCodeException, the second never
	 * runs.
	 */
	public final void reportError(int errorCode, Exception exception) {
		try {
			final ExtractorSessionStore extractor = primaryExtractor;
			extractor.runLocked(new StateSetter(extractor, errorCode));
			final ExtractorSessionStore errorExtractor = primaryExtractor;
			errorExtractor.runLocked(new ErrorStateSetter(errorExtractor, errorCode));
		} catch (final ErrorCodeException error) {
			// Only ErrorCodeException is caught here, and the message logged comes from the
			// exception passed in, not from the one caught. Any other exception thrown by the
			// setters reaches the caller.
			LOGGER.warn("Error during error handling: %s", exception.getMessage());
		}
	}
}
