// Stand-in for the AnyThink (TopOn) ad SDK: custom skip-button settings of a splash ad.
package com.anythink.splashad.api;

public class ATSplashSkipInfo {
}
