package com.robot.core.router;

/** Stand-in for the Robot SDK (maker's library, not served): an action's answer; code 0 is success. */
public class RobotActionResult {
    private final int code;
    private final String msg;
    private final Object result;

    private RobotActionResult(Builder builder) {
        code = builder.code;
        msg = builder.msg;
        result = builder.result;
    }

    public int getCode() {
        return code;
    }

    public String getMsg() {
        return msg;
    }

    public Object getResult() {
        return result;
    }

    public static class Builder {
        private int code;
        private String msg;
        private Object result;

        public Builder code(int code) {
            this.code = code;
            return this;
        }

        public Builder msg(String msg) {
            this.msg = msg;
            return this;
        }

        public Builder result(Object result) {
            this.result = result;
            return this;
        }

        public RobotActionResult build() {
            return new RobotActionResult(this);
        }
    }
}
