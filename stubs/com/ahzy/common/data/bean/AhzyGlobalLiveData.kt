// Stand-in for the maker's common library (com.ahzy.common): app-wide observable state.
package com.ahzy.common.data.bean

import android.os.Looper
import androidx.lifecycle.MutableLiveData

object AhzyGlobalLiveData {

    val oAhzyUserLiveData = UserLiveData()

    class UserLiveData : MutableLiveData<User?>() {
        fun setUserInfo(user: User) {
            if (Looper.myLooper() == Looper.getMainLooper()) value = user else postValue(user)
        }
    }
}
