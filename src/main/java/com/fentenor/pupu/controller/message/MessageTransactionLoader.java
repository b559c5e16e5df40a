/*
 * Loads starred-conversation transactions for one filter type, hands the response's user owner to
 * the card action dispatcher, then posts a TransactionSource view of the same response on the
 * event bus. checkSuccess runs before both steps, so a failing response code throws and neither
 * the dispatch nor the post happens. The posted source keeps a reference to the response and reads
 * its fields each time a getter is called.
 */
package com.fentenor.pupu.controller.message;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.api.BaseTask;
import com.fentenor.pupu.api.CardActionHelper;
import com.fentenor.pupu.api.ResponseHandler;
import com.fentenor.pupu.api.ServiceFacade;
import com.fentenor.pupu.model.PUTransaction;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.user.UserOwner;

import java.util.List;

public class MessageTransactionLoader extends BaseTask implements ResponseHandler {

    private int filterType;

    public MessageTransactionLoader(int priority, int filterType) {
        super(priority);
        this.filterType = filterType;
    }

    @Override
    public void execute() {
        final TransactionResponse response =
                ServiceFacade.getInstance().getApiService().getStarConversations(filterType);
        response.checkSuccess();
        // The dispatch call is made before the post, so the user owner is handed on before any
        // listener sees the transactions.
        deliver(response.mUserOwner);
        ServiceFacade.eventBus().post(new TransactionSource() {
            @Override
            public List<PUTransaction> getTransactions() {
                return response.transactions;
            }

            @Override
            public boolean isFilterEnabled() {
                // Any filter type other than 0 counts as filtered, e.g. 0 gives false and 2 gives
                // true.
                return filterType != 0;
            }

            @Override
            public boolean hasNext() {
                // Only a value of exactly 1 means more pages follow; 0 or any other number reads
                // as the last page.
                return response.mStarHasNext == 1;
            }
        });
    }

    @Override
    public void deliver(UserOwner user) {
        CardActionHelper.dispatchAction(this, user);
    }


    /**
     * Gson-mapped body of the starred call; its private fields are read directly by the enclosing
     * loader.
     */
    public static class TransactionResponse extends BaseResponse {

        @SerializedName("star_hasnext")
        private int mStarHasNext;

        @SerializedName("user")
        private UserOwner mUserOwner;

        @SerializedName("transactions")
        private List<PUTransaction> transactions;
    }

    /**
     * Read-only view posted on the bus: the transactions, whether a filter was applied and whether
     * more pages follow.
     */
    public interface TransactionSource {
        List<PUTransaction> getTransactions();

        boolean isFilterEnabled();

        boolean hasNext();
    }
}
