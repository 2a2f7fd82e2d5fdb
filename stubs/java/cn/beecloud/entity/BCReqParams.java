// Stand-in for BeeCloud (cn.beecloud.entity.BCReqParams): only the channel types this app uses.
package cn.beecloud.entity;

public class BCReqParams {
    public enum BCChannelTypes {
        ALI_APP, WX_APP
    }
}
