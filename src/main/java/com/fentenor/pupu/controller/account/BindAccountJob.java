/*
 * Saves a password and nickname for an account and then posts a credentials event. It uses the
 * mobile endpoint when the key passes the phone check and the user endpoint otherwise.
 */
package com.fentenor.pupu.controller.account;

import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.util.FormatUtils;

public class BindAccountJob extends BaseTask {

    private final String accountKey;
    private final String secret;
    private final String nickname;

    public BindAccountJob(final String accountKey, final String secret, final String nickname) {
        this.accountKey = accountKey;
        this.secret = secret;
        this.nickname = nickname;
    }

    @Override
    public void execute() {
        BaseResponse baseResponse;
        // Example: a key that FormatUtils.isValidPhone accepts goes to saveMobilePassword; any
        // other key, such as an email-style one, goes to saveUserPassword with the same three
        // arguments.
        if (FormatUtils.isValidPhone(accountKey)) {
            baseResponse = ServiceFacade.getInstance().getApiService().saveMobilePassword
                    (accountKey, secret, nickname);
        } else {
            baseResponse = ServiceFacade.getInstance().getApiService()
                    .saveUserPassword(accountKey, secret, nickname);
        }
        baseResponse.checkSuccess();
        // The factory receives the account key and nickname; the secret is not passed to it.
        ServiceFacade.eventBus().post(CredentialsFactory.create(accountKey, nickname));
    }

    public interface AccountCredentials {

        String getAccountKey();

        String getSecret();
    }
}
