package com.synotra.zucizaoju.di.platform.gromore.ad

import androidx.compose.runtime.DisposableEffectResult
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner

/**
 * 在 dispose 时自动移除 LifecycleEventObserver，不需要调用方手动移除
 *
 * @param lifecycleOwner 用以移除以下 lifecycleObserver
 * @param lifecycleObserver 需要自动移除的 LifecycleEventObserver
 */
class ObserverDisposableEffect(
    val lifecycleOwner: LifecycleOwner,
    val lifecycleObserver: LifecycleEventObserver,
) : DisposableEffectResult {
    /**
     * Compose calls this when the effect leaves composition or its keys change, so the observer
     * stops receiving lifecycle events.
     */
    override fun dispose() {
        lifecycleOwner.lifecycle.removeObserver(lifecycleObserver)
    }
}
