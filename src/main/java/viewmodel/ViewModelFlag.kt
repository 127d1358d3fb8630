package viewmodel

import di.Definition

/**
 * Flags the definition as a view model under the "isViewModel" key of its properties.
 */
fun Definition<*>.setIsViewModel() {
    properties.data["isViewModel"] = true
}
