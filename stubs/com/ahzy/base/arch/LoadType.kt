// Stand-in for the maker's base library (com.ahzy.base): the kind of a list load.
package com.ahzy.base.arch

enum class LoadType { REFRESH, MORE }
