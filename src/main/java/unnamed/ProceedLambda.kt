/*
 * Wraps handler callbacks as pipeline interceptor lambdas: one replaces the subject, two run
 * proceed inside try/catch so the handler can translate or swallow errors, and one hands proceed
 * itself to the handler.
 */
package unnamed


/**
 * 把 subject 交给 [handler]，有返回结果时用它继续管道。
 */
fun replaceSubjectInterceptor(
    handler: suspend (Any, HttpResponse) -> HttpResponse?
): suspend PipelineScope<Any, Any>.(Any) -> Unit = {
    val result = handler(context, subject as HttpResponse)
    if (result != null) {
        // A null result leaves the pipeline untouched, so later interceptors see the original
        // subject.
        proceedWith(result)
    }
}

/**
 * 接收响应出错时交给 [handler]，返回非空异常则抛出。
 */
fun receiveErrorInterceptor(
    handler: suspend (CallRequest, Throwable) -> Throwable?
): suspend PipelineScope<ResponseContainer, ClientCall>.(ResponseContainer) -> Unit = { _: ResponseContainer ->
    try {
        proceed()
    } catch (cause: Throwable) {
        val error = handler(context.request, cause)
        // Returning null swallows the failure, so the call completes without rethrowing.
        if (error != null) throw error
    }
}

/**
 * 发送请求出错时交给 [handler]，返回非空异常则抛出。
 */
fun requestErrorInterceptor(
    handler: suspend (BuiltRequest, Throwable) -> Throwable?
): suspend PipelineScope<Any, RequestBuilder>.(Any) -> Unit = {
    try {
        proceed()
    } catch (cause: Throwable) {
        val error = handler(BuiltRequest(context), cause)
        if (error != null) throw error
    }
}

/**
 * 把 context 和继续管道的函数交给 [handler]。
 */
fun proceedHandlerInterceptor(
    handler: suspend (Any, suspend () -> Unit) -> Unit
): suspend PipelineScope<Any, Any>.(Any) -> Unit = {
    handler(context, this::proceed)
}
