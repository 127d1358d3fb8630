// Stand-in for the maker's common library (com.ahzy.common): the base Application class.
package com.ahzy.common

import android.app.Application

open class AhzyApplication : Application()
