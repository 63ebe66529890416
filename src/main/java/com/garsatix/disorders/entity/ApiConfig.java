/*
 * Holds a server base address and two endpoint paths that join to it by concatenation.
 */
package com.garsatix.disorders.entity;

public class ApiConfig {
    public static final String baseUrl = "http://203.0.113.10/m/";
    public static final String queryConfigByKey = "api/queryConfigByKey";
    public static final String getPolicyInfo = "api/getPolicyInfo";
}
