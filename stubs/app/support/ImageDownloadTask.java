// Stands in for the InMobi mediation adapter's ImageDownloaderAsyncTask (not served), the task
// whose image callable is UrlDrawableLoader. UrlDrawableLoader only takes it as an argument.
package app.support;

public class ImageDownloadTask {
}
