/*
 * Has no fields, so posting an instance is the whole signal.
 */
package com.fentenor.pupu.event.recruit;

public class ShowRecruitCardEvent {
    //显示派遣将士名片
}
