package com.fentenor.pupu.event.pack;

/**
 * 存在编辑行为后通知主界面刷新页面
 *
 */
public class UpdateHomePackageEvent {
}
