#!/usr/bin/env bash
# Builds the stand-in of the host's path-manager JNI library with gcc and installs it at the fixed
# path that DLMAccess and FileAccess load, with the default path table beside it; makes the folders
# that the program reads its settings from and writes its logs to.
set -euo pipefail
here=$(cd "$(dirname "$0")" && pwd)
jdk=${JAVA_HOME:-$(dirname "$(dirname "$(readlink -f "$(command -v javac)")")")}
lib=/opt/DynamicLinkManager/lib
mkdir -p "$lib" /etc/opt/DynamicLinkManager /var/opt/DynamicLinkManager/log
gcc -shared -fPIC -O2 -Wall -I"$jdk/include" -I"$jdk/include/linux" \
    -o "$lib/libquameza_jni.so" "$here/jni/quameza_jni.c"
cp "$here/jni/paths.tbl" "$lib/paths.tbl"
