package com.garsatix.disorders.ad;

/**
 * Posted when the ad asked for by showAd has closed or could not be shown.
 */
public class AdCloseEvent {
}
