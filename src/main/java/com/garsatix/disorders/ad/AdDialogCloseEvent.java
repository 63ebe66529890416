package com.garsatix.disorders.ad;

/**
 * Posted when the interstitial ad has closed or could not be shown.
 */
public class AdDialogCloseEvent {
}
