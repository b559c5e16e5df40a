/*
 * Holds a registration reply: a user plus per-field results for email and password, each with a
 * msg and a status, and an overall flag.
 */
package com.fentenor.pupu.api.account;

import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.util.BaseEntity;

public class PURegisterResponse extends ApiResult {
    public PUUser user;

    public RegisterResults results;

    public static class RegisterResults extends BaseEntity {
        public Result email;
        public Result password;
        public int flag;

        public static class Result extends BaseEntity {
            public String msg;
            public int status;
        }
    }
}
