/*
 * Requests the emotion tab images through TabIndexLoader and hands the results to
 * EmotionResultHandler, bound to the calling scope.
 */
package com.ralveza.bspt.module.page.fragment

import com.ralveza.bspt.utils.TabIndexLoader
import kotlinx.coroutines.CoroutineScope
import kotlin.random.Random

internal suspend fun CoroutineScope.loadEmotions(fragment: ImageWorkFragment) {
    // Random.nextInt(1, 10) excludes its upper bound, so the third argument is between 1 and 9.
    TabIndexLoader.loadImages("emotion", "搞笑表情", Random.nextInt(1, 10), 11, EmotionResultHandler(this, fragment))
}
