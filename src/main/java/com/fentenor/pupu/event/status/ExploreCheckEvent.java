/*
 * A mutable status holder filled field by field through setters: an explore flag, an egg count and
 * its text, an approval result and a catalog update. Both nested payloads extend BaseInfo and so
 * share an int type. Either payload stays null until its setter is called.
 */
package com.fentenor.pupu.event.status;

public class ExploreCheckEvent {
    private boolean hasExplore;
    private int gotEgg;
    private String gotEggText;
    private boolean notifyStatus;
    private Approved approved;
    private UpdateCatalog updateCatalog;

    public boolean getHasExplore() {
        return hasExplore;
    }

    public int getGotEgg() {
        return gotEgg;
    }

    public void setHasExplore(boolean b) {
        hasExplore = b;
    }

    public void setGotEgg(int g) {
        gotEgg = g;
    }

    public String getGotEggText() {
        return gotEggText;
    }

    public void setGotEggText(String g) {
        gotEggText = g;
    }

    public boolean getNotifyStatus() {
        return notifyStatus;
    }

    /**
     * 审核通过或者不通过的反馈
     */
    public Approved getApproved() {
        return approved;
    }

    public void setApproved(Approved approved) {
        this.approved = approved;
    }

    public UpdateCatalog getUpdateCatalog() {
        return updateCatalog;
    }

    public void setUpdateCatalog(UpdateCatalog updateCatalog) {
        this.updateCatalog = updateCatalog;
    }

    /**
     * Common base that gives each nested payload a public int type field.
     */
    public static class BaseInfo {
        public int type;
    }

    /** 有内容更新 */
    public static class UpdateCatalog extends BaseInfo {
        public long catalogId;
    }

    /** 审核卡片反馈信息 */
    public static class Approved extends BaseInfo {
        public String action; //  "refused" or "approved"
        public String title;
        public String content;

        /**
         * The literal comes first in each comparison, so a null action makes both checks return
         * false. Any string other than the two literals also leaves neither check true.
         */
        public boolean isRefused() {
            return "refused".equals(action);
        }

        public boolean isApproved() {
            return "approved".equals(action);
        }
    }
}
