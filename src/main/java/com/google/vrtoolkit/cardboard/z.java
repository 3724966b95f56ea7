package com.google.vrtoolkit.cardboard;

import android.opengl.GLES20;

import javax.microedition.khronos.egl.EGLConfig;

/**
 * Adapts a per-eye renderer to {@link i_2}: the viewport of each eye is applied before the
 * renderer draws that eye.
 */
class z implements i_2 {
  private final j_2 a;

  // When set, the surface width passed on is halved.
  private boolean b;

  final a0 c;

  public z(a0 host, j_2 delegate) {
    this.c = host;
    this.a = delegate;

    b = host.i;
  }

  @Override
  public void a(l1 viewport) {
    viewport.c();
    viewport.b();
    a.a(viewport);
  }

  @Override
  public void b(EGLConfig eglConfig) {
    a.b(eglConfig);
  }

  @Override
  public void c(int eyeWidth, int eyeHeight) {
    if (b) {
      eyeWidth /= 2;
    }
    a.c(eyeWidth, eyeHeight);
  }

  @Override
  public void d() {
    a.d();
  }

  @Override
  public void e(u0 frameData, l0 leftEye, l0 rightEye) {
    a.e(frameData);
    GLES20.glEnable(GLES20.GL_SCISSOR_TEST);
    leftEye.f().c();
    leftEye.f().b();
    a.f(leftEye);
    if (rightEye == null) {
      return;
    }
    rightEye.f().c();
    rightEye.f().b();
    a.f(rightEye);
  }

  public void f(boolean stereoEnabled) {
    this.b = stereoEnabled;
  }
}
