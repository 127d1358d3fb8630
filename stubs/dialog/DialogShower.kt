// Stand-in for the data-binding dialog library (com.rainy.dialog): the factory of DialogBuilder.
package dialog

import androidx.databinding.ViewDataBinding

object DialogShower {

    /**
     * A new builder, set up by [init]; nothing shows until [DialogBuilder.show].
     */
    @JvmStatic
    fun <VB : ViewDataBinding> build(init: DialogBuilder<VB>.() -> Unit): DialogBuilder<VB> =
        DialogBuilder<VB>().apply(init)
}
