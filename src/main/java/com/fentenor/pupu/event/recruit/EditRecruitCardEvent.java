package com.fentenor.pupu.event.recruit;

/**
 * 编辑派遣信息
 *
 */
public class EditRecruitCardEvent {
}
