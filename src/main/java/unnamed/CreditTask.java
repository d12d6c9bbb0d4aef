/*
 * Holds one credit task as plain fields and builds it from a task-wall response entry. The factory
 * method fills it through the setters, and the getters ending in 2 are read when a task row is
 * bound.
 */
package unnamed;

import com.app.service.response.RspTaskWall;

public class CreditTask {
    private int id;
    private String recommend;
    private String description;
    private int contentType;
    private boolean received;
    private int remain;

    public CreditTask() {
    }


    public int getId2() {
        return id;
    }

    public void setId(int id) {
        this.id = id;
    }

    public String getRecommend2() {
        return recommend;
    }

    public void setRecommend(String recommend) {
        this.recommend = recommend;
    }

    public String getDescription2() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public int getContentType() {
        return contentType;
    }

    public void setContentType(int contentType) {
        this.contentType = contentType;
    }

    public boolean isReceived() {
        return received;
    }

    public void setReceived(boolean received) {
        this.received = received;
    }

    public int getRemain() {
        return remain;
    }

    public void setRemain(int remain) {
        this.remain = remain;
    }

    /**
     * Copies id, recommend text, description and content type from the entry's mission, and the
     * remaining count from the entry itself. The mission must be non-null, so the task-wall loader
     * skips entries without one. Status 1 becomes received = true; any other status, such as 0 or
     * 2, becomes false.
     */
    public static CreditTask fromCreditTask(RspTaskWall.DataBean.CreditTaskBean creditTaskBean) {
        CreditTask creditTask = new CreditTask();
        creditTask.setId(creditTaskBean.getMission().getId());
        creditTask.setRecommend(creditTaskBean.getMission().getRecommend());
        creditTask.setDescription(creditTaskBean.getMission().getDescription());
        creditTask.setReceived(creditTaskBean.getStatus() == 1);
        creditTask.setContentType(creditTaskBean.getMission().getContent_type());
        creditTask.setRemain(creditTaskBean.getRemain());
        return creditTask;
    }
}
