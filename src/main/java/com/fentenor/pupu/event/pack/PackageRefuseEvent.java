package com.fentenor.pupu.event.pack;

//拒绝加入共享PG
public class PackageRefuseEvent {

}
