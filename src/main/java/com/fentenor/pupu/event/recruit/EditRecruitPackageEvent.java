package com.fentenor.pupu.event.recruit;

/**
 * 编辑派遣中的PG列表
 *
 */
public class EditRecruitPackageEvent {
}
