/*
 * Holds a task wall reply: an error code, a total count and a list of DataBean groups, each
 * holding a list of credit tasks. Each task pairs a status and a remain count with a MissionBean
 * giving the mission id, recommend text, description and content type. A reader walks data, then
 * credit_task, then mission.
 */
package com.app.service.response;

import java.util.List;

/**
 * The credit tasks of the task wall.
 */
public class RspTaskWall {
    private int err_code;
    /**
     * Set independently of data, so nothing here ties total to the size of the list.
     */
    private int total;
    private List<DataBean> data;

    public int getErr_code() {
        return err_code;
    }

    public void setErr_code(int err_code) {
        this.err_code = err_code;
    }

    public int getTotal() {
        return total;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    public List<DataBean> getData() {
        return data;
    }

    public void setData(List<DataBean> data) {
        this.data = data;
    }

    /**
     * Adds one more level of lists: tasks sit in credit_task inside each DataBean, not directly
     * under data.
     */
    public static class DataBean {
        private List<CreditTaskBean> credit_task;

        public List<CreditTaskBean> getCredit_task() {
            return credit_task;
        }

        public void setCredit_task(List<CreditTaskBean> credit_task) {
            this.credit_task = credit_task;
        }

        public static class CreditTaskBean {
            /**
             * Status and remain are plain ints with no checks; both read 0 when unset.
             */
            private int status;
            private int remain;
            /**
             * Null when no mission was set, so getMission().getId() needs a null check first.
             */
            private MissionBean mission;

            public int getStatus() {
                return status;
            }

            public void setStatus(int status) {
                this.status = status;
            }

            public int getRemain() {
                return remain;
            }

            public void setRemain(int remain) {
                this.remain = remain;
            }

            public MissionBean getMission() {
                return mission;
            }

            public void setMission(MissionBean mission) {
                this.mission = mission;
            }

            public static class MissionBean {
                private int id;
                private String recommend;
                private String description;
                /**
                 * An int with the same name as the content_type fields in the RspRecommends and
                 * RspSearchResult entries.
                 */
                private int content_type;

                public int getId() {
                    return id;
                }

                public void setId(int id) {
                    this.id = id;
                }

                public String getRecommend() {
                    return recommend;
                }

                public void setRecommend(String recommend) {
                    this.recommend = recommend;
                }

                public String getDescription() {
                    return description;
                }

                public void setDescription(String description) {
                    this.description = description;
                }

                public int getContent_type() {
                    return content_type;
                }

                public void setContent_type(int content_type) {
                    this.content_type = content_type;
                }
            }
        }
    }
}
