/*
 * Empty type whose instances carry no data and differ only by type.
 */
package com.garsatix.disorders.entity;

public class RefreshEvent {
}
