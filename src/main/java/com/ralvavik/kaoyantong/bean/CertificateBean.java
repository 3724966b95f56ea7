package com.ralvavik.kaoyantong.bean;

public class CertificateBean {
}
