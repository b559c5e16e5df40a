package com.fentenor.pupu.event.pack;

/**
 * 用户接受邀请 不携带任何信息
 */
public class PackageMemberAcceptEvent {

}
