package com.velvania.shopper.rxbus

import io.reactivex.Observable
import io.reactivex.subjects.PublishSubject

/**
 * App-wide event bus: a listener gets the events of its type published after it subscribed.
 */
object RxBus {

    /**
     * toSerialized lets publish be called from several threads at once.
     */
    private val publisher = PublishSubject.create<Any>().toSerialized()

    fun publish(event: Any) {
        publisher.onNext(event)
    }

    fun <T> listen(eventType: Class<T>): Observable<T> = publisher.ofType(eventType)
}
