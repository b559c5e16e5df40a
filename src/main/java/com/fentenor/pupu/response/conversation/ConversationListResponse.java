/*
 * Carries one page of conversations with an unread count, a next-page flag, a separate
 * star_hasnext flag and the user owner, all as public fields.
 */
package com.fentenor.pupu.response.conversation;

import com.google.gson.annotations.SerializedName;
import com.fentenor.pupu.model.PUConversation;
import com.fentenor.pupu.response.base.BaseResponse;
import com.fentenor.pupu.user.UserOwner;

import java.util.List;

public class ConversationListResponse extends BaseResponse {

    public int unread;
    public int hasnext;
    public List<PUConversation> conversations;

    @SerializedName("star_hasnext")
    public int mStarHasNext;

    public UserOwner user;
}
