// Stand-in for the AnyThink (TopOn) ad SDK: details given with a splash ad's dismissal.
package com.anythink.splashad.api;

public class ATSplashAdExtraInfo {
}
