/*
 * Sets the isViewModel property to true on a Koin bean definition.
 */
package viewmodel

import org.koin.core.definition.BeanDefinition

fun BeanDefinition<*>.setIsViewModel() {
    properties["isViewModel"] = true
}
