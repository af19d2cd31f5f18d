package app.support

/** A load as a screen observes it: under way, its value, or its failure. */
sealed class ApiResult<out T> {
    object Loading : ApiResult<Nothing>()

    data class Success<out T>(val value: T) : ApiResult<T>()

    data class Failure(val error: Throwable?) : ApiResult<Nothing>()
}
