/*
 * Simpler policy response with public fields; obj stays null until assigned and carries only
 * privContent.
 */
package com.garsatix.disorders.entity;

public class PolicyModel {
    public static final int SUCCESSCODE = 200;
    public static final int USEREXISTCODE = 1;
    public static final int ERRORCODE = 0;

    public int code;
    public String msg;
    public Obj obj;

    public static class Obj {
        public String privContent;
    }
}
