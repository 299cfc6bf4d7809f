/*
 * Applies a server-confirmed comment deletion locally: on success it removes the stored comment
 * and, when that comment belongs to a post, decrements the post's comment count. The DTO is
 * returned whether or not the deletion succeeded.
 */
package com.syvavia.ekosdk.internal.api.socket.call;

import com.syvavia.ekosdk.internal.api.dto.EkoDeletionDto;
import com.syvavia.ekosdk.internal.data.UserDatabase;
import com.syvavia.ekosdk.internal.data.dao.EkoCommentDao;
import com.syvavia.ekosdk.internal.entity.CommentEntity;
import com.syvavia.sdk.socket.model.SocketResponse;

public class CommentDeleteConverter implements ResponseConverter<EkoDeletionDto> {
    /**
     * Id of the comment sent for deletion, used to find and remove its local copy.
     */
    private final String commentId;

    public CommentDeleteConverter(String commentId) {
        this.commentId = commentId;
    }

    @Override
    public EkoDeletionDto convert(SocketResponse response) {
        EkoDeletionDto deletionDto = response.getData(EkoDeletionDto.class);
        if (deletionDto.isSuccess()) {
            UserDatabase db = UserDatabase.get();
            EkoCommentDao commentDao = db.commentDao();
            // Read before the delete so its reference type and id are still at hand for the count
            // update; a comment not stored locally changes nothing.
            CommentEntity comment = commentDao.getByIdNow(commentId);
            // Decrement comment count if the comment was deleted successfully
            if (comment != null) {
                commentDao.deleteCommentByCommentId(commentId);
                String referenceType = comment.getReferenceType();
                // Only the post reference type adjusts a count; any other type falls through to
                // the empty default.
                switch (referenceType) {
                    case "post":
                        db.standardPostDao().decrementCommentCount(comment.getReferenceId());
                        break;
                    default:
                }
            }
        }
        return deletionDto;
    }

}
