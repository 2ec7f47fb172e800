#!/usr/bin/env bash
# Unpacks the AARs that Maven resolved (their classes go on the class path) and runs Debian's aapt
# over the app's res/ and every AAR's res/, writing the R classes and target/resources.ap_.
set -euo pipefail
cd "$(dirname "$0")/.."
target=${1:-target}
mkdir -p "$target/aars" "$target/classes" "$target/test-classes" "$target/generated-sources/r" "$target/tmp"

unpack() { # $1 = aar, $2 = where its classes go; prints the unpacked folder
    local aar=$1 dest=$2 dir
    dir="$target/aars/$(basename "$aar" .aar)"
    if [ ! -d "$dir" ]; then
        mkdir -p "$dir"
        unzip -qo "$aar" -d "$dir"
    fi
    for jar in "$dir/classes.jar" "$dir"/libs/*.jar; do
        [ -f "$jar" ] && unzip -qo "$jar" -d "$dest" -x 'META-INF/*' || true
    done
    echo "$dir"
}

res_args=()
packages=(com.web.webcore com.web.cashads com.fenlania)
IFS=: read -r -a main_aars < <(tr -d '\n' < "$target/aars-main.txt") || true
for aar in "${main_aars[@]}"; do
    [ -n "$aar" ] || continue
    dir=$(unpack "$aar" "$target/classes")
    if [ -d "$dir/res" ]; then res_args+=(-S "$dir/res"); fi
    if [ -s "$dir/R.txt" ]; then
        packages+=("$(sed -n 's/.*package="\([^"]*\)".*/\1/p' "$dir/AndroidManifest.xml" | head -n 1)")
    fi
done
IFS=: read -r -a test_aars < <(tr -d '\n' < "$target/aars-test.txt") || true
for aar in "${test_aars[@]}"; do
    [ -n "$aar" ] || continue
    case ":${main_aars[*]}:" in *"$aar"*) continue ;; esac
    unpack "$aar" "$target/test-classes" > /dev/null
done

extra=$(IFS=:; echo "${packages[*]}")
assets=()
if [ -d src/main/assets ]; then assets=(-A src/main/assets); fi
aapt package -f -m --auto-add-overlay \
    -M src/main/AndroidManifest.xml \
    -I /usr/share/android-framework-res/framework-res.apk \
    -S src/main/res "${res_args[@]}" \
    "${assets[@]}" \
    -J "$target/generated-sources/r" \
    --extra-packages "$extra" \
    -F "$target/resources.ap_"
