package viewmodel

import org.koin.core.definition.BeanDefinition as Definition

/**
 * Flags the definition as a view model under the "isViewModel" key of its properties.
 */
fun Definition<*>.setIsViewModel() {
    properties["isViewModel"] = true
}
