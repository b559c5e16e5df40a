/*
 * Holds the reply to saving a new password: a user plus results for account, verification and pwd,
 * and a flag.
 */
package com.fentenor.pupu.api.findpassword;

import com.fentenor.pupu.api.base.ApiResult;
import com.fentenor.pupu.model.PUUser;
import com.fentenor.pupu.util.BaseEntity;

public class PUSaveNewPasswordResponse extends ApiResult {
    public PUUser user;

    public RegisterResults results;

    /**
     * A separate type from the RegisterResults in PURegisterResponse, with its own set of fields.
     */
    public static class RegisterResults extends BaseEntity {
        public Result account;
        public Result verification;
        public Result pwd;
        public int flag;

        public static class Result extends BaseEntity {
            public String msg;
            public int status;
        }
    }
}
