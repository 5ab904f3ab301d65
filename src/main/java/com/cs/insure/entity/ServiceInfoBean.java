/*
 * Groups the parts of a finished service for display: free text, attachment lists for courseware,
 * pictures and videos, the people who took part, and a nested remark with its own attachments. All
 * fields are read-only through getters. Any list, or the remark itself, may be null when absent,
 * since nothing here sets a default.
 */
package com.cs.insure.entity;

import com.cs.commonview.tasks.details.detailPersonnel.Participants;
import com.cs.commonview.tasks.details.entity.Attachment;
import java.util.List;

/**
 * The result of a service task: scene record, courseware, photos, videos, participants and remark.
 */
public class ServiceInfoBean {
    // 现场记录
    private String activity_scene;
    // 课件
    private List<Attachment> attachmentAtt;
    private List<Attachment> media_image;
    private List<Attachment> media_video;
    private List<Participants> participants;
    private ServiceRemarkBean service_remark;

    public String getActivity_scene() {
        return activity_scene;
    }

    public List<Attachment> getAttachmentAtt() {
        return attachmentAtt;
    }

    public List<Attachment> getMedia_image() {
        return media_image;
    }

    public List<Attachment> getMedia_video() {
        return media_video;
    }

    public List<Participants> getParticipants() {
        return participants;
    }

    public ServiceRemarkBean getService_remark() {
        return service_remark;
    }

    /**
     * The nested remark carries its attachments both as an id string and as resolved entries. The
     * two are stored separately, and nothing here keeps them in step.
     */
    public static class ServiceRemarkBean {
        private String remark;
        private String attachment_ids;
        private List<Attachment> attachment;

        public String getRemark() {
            return remark;
        }

        public String getAttachment_ids() {
            return attachment_ids;
        }

        public List<Attachment> getAttachment() {
            return attachment;
        }
    }
}
