#!/usr/bin/env bash
# Installs Debian's aapt2 (package aapt) and the framework resources it links against.
set -euo pipefail
if ! command -v aapt2 > /dev/null || [ ! -f /usr/share/android-framework-res/framework-res.apk ]; then
  apt-get update -qq
  DEBIAN_FRONTEND=noninteractive apt-get install -y -qq aapt android-framework-res
fi
