package app.interceptor

/** A parser of the responses that the browser intercepts (see ResponseDispatchCoroutine). */
interface ResponseInterceptor
