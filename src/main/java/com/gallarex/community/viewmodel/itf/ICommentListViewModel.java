/*
 * Reads and writes the post id through the holder's saved state under POST_ID_KEY.
 */
package com.gallarex.community.viewmodel.itf;

import com.gallarex.core.ExtensionCoreMethod;
import com.gallarex.core.itf.IAgent;
import com.gallarex.core.itf.holder.IHolderAnySaveStateHandler;

/**
 * 目标用于的评论列表
 */

public interface ICommentListViewModel extends IHolderAnySaveStateHandler, IAgent {


    String POST_ID_KEY = "POST_ID_KEY";


    /**
     * Cast to Long, so anything stored under this key must be a Long, as setPostId's boxed long
     * is.
     */
    default Long getPostId(){
        return (Long) ExtensionCoreMethod.getSaveStateValue(POST_ID_KEY,this);
    }

    default void setPostId(long pPostId){
        ExtensionCoreMethod.saveStateChange(POST_ID_KEY,this,pPostId);
    }
}
