#!/usr/bin/env python3
"""Writes src/main/res/values/public.xml: pins the numbers of the R classes that the first commit holds
(androidx.core, the Meizu store SDK, the push modules), so that aapt gives those resources the same ids.
Usage: build/tools/public_xml.py R.java ...  (run from the project root)"""
import re, sys
entries = {}
for path in sys.argv[1:]:
    typ = None
    for line in open(path, encoding='utf-8'):
        m = re.search(r'static final class (\w+)', line)
        if m: typ = m.group(1); continue
        m = re.search(r'static final int (\w+) = (\d+);', line)
        if m and typ and typ != 'styleable':
            entries[(typ, m.group(1))] = int(m.group(2))
out = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- Made by build/tools/public_xml.py from the R classes of the first commit: their numbers stay. -->',
       '<resources>']
ids = ['<?xml version="1.0" encoding="utf-8"?>',
       '<!-- Made by build/tools/public_xml.py: the ids that public.xml pins, declared where aapt looks first. -->',
       '<resources>']
for (typ, name), v in sorted(entries.items(), key=lambda e: e[1]):
    if typ == 'attr':
        continue  # aapt (Android 10's) must give attr the first type number: attrs can't be pinned at 0x7f04
    if typ == 'style':
        name = name.replace('_', '.')
    if typ == 'id':
        ids.append(f'    <item type="id" name="{name}" />')
    out.append(f'    <public type="{typ}" name="{name}" id="0x{v:08x}" />')
for f, lines in (('public.xml', out), ('public_ids.xml', ids)):
    lines.append('</resources>')
    open('src/main/res/values/' + f, 'w').write('\n'.join(lines) + '\n')
